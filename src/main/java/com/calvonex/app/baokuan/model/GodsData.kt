/*
 * One product entry for a multi-type list adapter; type becomes the view type, cardItem (1) or
 * horizontalItem (0).
 */
package com.calvonex.app.baokuan.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class GodsData(val name:String, val price: Int, val imgSrc: String, val type: Int, val spanSize:Int  ) :MultiItemEntity{
    companion object Type {
        const val cardItem = 1
        const val horizontalItem = 0
    }

    override fun getItemType(): Int {
        return type
    }

}
