/*
 * HTTP request body encodings, with the MIME type names spelled using underscores.
 */
package com.zaltenex.ghost.network.http;

public enum ContentType {
    application_json, application_x_www_form_urlencoded, multipart_form_data
}
