/*
 * Single static wrapper: forwards the context and language id to PictureSelector's helper along
 * with UNKNOWN_LANGUAGE, so callers pass only the id.
 */
package com.ruyue.language;

import android.content.Context;

/**
 * Applies a language id to the context's resources, through PictureSelector's language classes.
 */
public class PictureLanguageUtils {

    public static void setAppLanguage(Context context, int languageType) {
        com.luck.picture.lib.language.PictureLanguageUtils.setAppLanguage(context, languageType,
                LanguageConfig.UNKNOWN_LANGUAGE);
    }
}
