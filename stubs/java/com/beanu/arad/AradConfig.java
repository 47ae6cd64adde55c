// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad;

import com.beanu.arad.http.IHttpConfig;

public class AradConfig {
    public IHttpConfig httpConfig;
    public boolean DEBUG;
}
