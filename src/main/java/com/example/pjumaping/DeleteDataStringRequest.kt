/*
 * Sends a plain GET to the given URL, which must already carry any identifier, and returns the
 * response text to the listener.
 */
package com.example.pjumaping

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class DeleteDataStringRequest(urlWithId: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) : StringRequest(Request.Method.GET, urlWithId, listener, errorListener)
