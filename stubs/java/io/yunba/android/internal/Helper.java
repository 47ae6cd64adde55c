// Stand-in for the push SDK's io.yunba.android.internal.Helper (used by ValueTask). It decodes
// nothing: process returns its input.
package io.yunba.android.internal;

final class Helper {
    static String process(String input) throws Exception {
        return input;
    }
}
