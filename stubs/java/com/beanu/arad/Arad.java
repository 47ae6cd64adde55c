// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad;

import com.beanu.arad.http.Http;
import com.beanu.arad.utils.Preferences;
import com.squareup.picasso.Picasso;

public class Arad {
    public static AradApplication app;
    public static Http http;
    public static Picasso imageLoader;
    public static Preferences preferences;
}
