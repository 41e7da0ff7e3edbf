// Stand-in for EchoLib's API: makes config screens.
package com.twentyeightisme.echolib.api;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class EchoLibAPI {

    /** A new empty config screen with that title. */
    public static EchoLibScreen createScreen(class_437 parent, String title) {
        return new EchoLibScreen(parent, class_2561.method_43470(title));
    }
}
