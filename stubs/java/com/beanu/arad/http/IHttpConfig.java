// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad.http;

import com.beanu.arad.error.AradException;
import com.fasterxml.jackson.databind.JsonNode;

public interface IHttpConfig {
    /** Turns a reply body into JSON, or throws for an error reply. */
    JsonNode handleResult(String body) throws AradException;
}
