package com.ruyue.language;

/**
 * The app language: its id (PictureSelector's language ids) is stored under languageType.
 */
public class LanguageConfig {
    /** Preference key of the stored language id. */
    public static final String languageType = "language_type";

    /** No language stored: the device locale stays. */
    public static final int UNKNOWN_LANGUAGE = com.luck.picture.lib.language.LanguageConfig.UNKNOWN_LANGUAGE;
}
