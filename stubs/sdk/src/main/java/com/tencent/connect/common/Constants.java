/*
 * Stand-in for the QQ connect SDK (com.tencent.connect), written for this project.
 * The request code of the QQ sign-in screen, as the app compares it in onActivityResult.
 */
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
