/*
 * Builds a preconfigured PictureSelector gallery for images only.
 */
package com.torderia.amor.utils

import android.content.Context
import com.example.common.base.engine.GlideEngine
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

object PictureSelectorUtils {
    /** The picture gallery with Glide loading, up to [maxSelectNum] pictures, in PictureSelector's [language]. */
    fun openGallery(context: Context, maxSelectNum: Int, isDisplayCamera: Boolean, language: Int): PictureSelectionModel =
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .isDisplayCamera(isDisplayCamera)
            .setLanguage(language)
}
