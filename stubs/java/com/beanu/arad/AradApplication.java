// Stand-in for the app framework "arad" (com.beanu.arad), written from the calls the app makes.
package com.beanu.arad;

import android.app.Application;

public class AradApplication extends Application {
    public AradConfig config = new AradConfig();
}
