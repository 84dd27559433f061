/*
 * Lists collected comics and keeps a per-item selection flag in checks, index-aligned with the
 * base adapter's data. Every add, del and set override updates checks alongside the data so that
 * checks[position] in show and click always matches the item at that position. Edit mode (isEdit)
 * decides what a tap does: outside edit mode click posts an OpenBookEvent with a snapshot of the
 * cover and its screen position; inside it, click flips that row's flag. getChecked and
 * deleteChecked read the flags to return or remove the selected comics.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ViewUtils.createBitmap
import com.valnobex.comic.R
import com.valnobex.comic.app.event.OpenBookEvent
import com.valnobex.comic.databinding.ItemShelfCollectBinding
import com.valnobex.comic.mvvm.model.bean.Comic

class ShelfCollectAdapter(context: Context):BaseRecyclerViewAdapter<ItemShelfCollectBinding,Comic>(context) {
    override fun add(data: Comic, onChange: ((Int, Comic) -> Unit)?) {
        // The flag is appended before super.add so that checks already covers the new position if
        // the base class refreshes the row during the add.
        checks.add(false)
        super.add(data, onChange)
    }

    override fun add(data: List<Comic>, onChange: ((Int, List<Comic>) -> Unit)?) {
        data.forEach {
            checks.add(false)
        }
        super.add(data, onChange)
    }

    override fun del(position: Int, onChange: ((Int, Comic) -> Unit)?) {
        super.del(position, onChange)
        // The flag is removed only after super.del has succeeded, keeping checks at the same size
        // as data.
        checks.removeAt(position)
    }

    override fun set(data: List<Comic>, onChange: ((List<Comic>) -> Unit)?) {
        super.set(data, onChange)
        // Replacing the data discards all selections; each new item starts unchecked.
        checks.clear()
        repeat(data.size){
            checks.add(false)
        }
    }
    fun deleteChecked(){
        // Walk backwards so removals don't shift the indices still to be checked
        for (i in checks.size-1 downTo 0){
            if(checks[i]){
                del(i)
            }
        }
    }

    private var isEdit=false
    /**
     * One flag per item, same order as data; only the overrides above change its size.
     */
    var checks: MutableList<Boolean> =ArrayList()
        private set
    fun setEdit(b:Boolean){
        isEdit=b
        // Leaving edit mode clears every selection so stale ticks don't show when edit mode is
        // entered again.
        if(!b){
            repeat(checks.size){
                if(checks[it]){
                    checks[it]=false
                }
            }
        }
    }
    fun checkAll(s:Boolean){
        repeat(checks.size){
            checks[it]=s
        }
        notifyDataSetChanged()
    }
    fun getChecked():List<Comic>{
        return ArrayList<Comic>().apply {
            repeat(checks.size){
                if(checks[it]){
                    add(data[it])
                }
            }
        }
    }
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemShelfCollectBinding {
        return ItemShelfCollectBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun setViewBinding(view: View): ItemShelfCollectBinding {
        return ItemShelfCollectBinding.bind(view)
    }

    override fun show(binding: ItemShelfCollectBinding, data: Comic, position: Int) {
        binding.ivCover.load(data.vThumb){
            // Coil is told not to use hardware bitmaps, so the cover is held as a software bitmap
            // and the view can later be drawn into a bitmap in click.
            allowHardware(false)
        }
        binding.tvTitle.text=data.title
        // Reset first because rows are recycled; with null categories the subtitle stays empty
        // instead of keeping the previous item's text.
        binding.tvSubTitle.text=""
        data.categories?.also { list->
            val stringBuilder=StringBuilder()
            list.forEach {
                // Each category is followed by two spaces, so ["A","B"] becomes "A  B  ".
                stringBuilder.append(it).append("  ")
            }
            binding.tvSubTitle.text=stringBuilder
        }
        binding.gEdit.isVisible=isEdit
        // The tick icon is loaded through Coil from a drawable resource, picked by this row's
        // flag.
        binding.ivCheck.load(if(checks[position]) R.mipmap.icon_shelf_edit_check else R.mipmap.icon_shelf_edit_uncheck)
        onClick(binding.cl,binding,data,position)
    }
    /**
     * The Bundle carries a fade flag, the comic id and the whole comic as JSON for whoever handles
     * OpenBookEvent.
     */
    fun click(binding: ItemShelfCollectBinding,data: Comic,position: Int){
        if(!isEdit){
            val extra= Bundle().apply {
                putBoolean("fade",true)
                putString("comicId",data.id)
                putString("comic",data.asJson())
            }
            val location=IntArray(2)
            // location receives the cover's on-screen x at index 0 and y at index 1, passed with
            // the snapshot so the opening can start from where the cover sits.
            binding.ivCover.getLocationOnScreen(location)
            EventUtils.post(OpenBookEvent(binding.ivCover.createBitmap(), location[0], location[1],extra))
        }else{
            // In edit mode a tap only flips the selection, and just this row is redrawn to update
            // its tick.
            checks[position]=!checks[position]
            notifyItemChanged(position)
        }
    }
}
