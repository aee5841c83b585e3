/*
 * Fetches the gift catalogue through a GiftService built on first use; request turns any failure
 * into an unsuccessful response instead of throwing.
 */
package com.torderia.amor.mvvm.repository

import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.GiftContainer
import com.torderia.amor.mvvm.apiService.GiftService

class GiftRepository : RetrofitRepository() {
    private val mGiftService by lazy { create(GiftService::class.java) }

    suspend fun getGiftList(): DataResponse<GiftContainer> = request { mGiftService.getGiftList() }
}
