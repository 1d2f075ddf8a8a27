/*
 * Name and store link used by the share folder, file and text.
 */
package com.syneno.funnyphotoeditor;

public class GlobalConstant {
    public static String app_name = "FunnyPhotoEditor";
    public static String play_store_link = "https://play.google.com/store/apps/details?id=com.example.funnyphotoeditor";
}
