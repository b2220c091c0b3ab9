package com.facebook;

/** Stand-in for a Graph API response (the answer comes as the callback's JSON object). */
public class GraphResponse {
}
