/*
 * Lists reading-history entries (ComicEntity) with a selection flag per row in checks, kept in
 * step with the data only through set. setEdit and checkAll change the selection state, check
 * toggles one row, and deleteChecked splits the data into kept and selected entries, shows the
 * kept ones via set and then deletes the selected ones from the database. show uses isEdits and
 * checks[position] to draw each row's tick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemShelfHistoryBinding
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager

class ShelfHistoryAdapter(context: Context):BaseRecyclerViewAdapter<ItemShelfHistoryBinding,ComicEntity>(context) {
    private var isEdits=false
    val checks: MutableList<Boolean> =ArrayList()
    fun setEdit(b:Boolean){
        isEdits=b
        // Turning edit mode off clears all selections; rows are not refreshed here.
        if(!b){
            repeat(checks.size){
                if(checks[it]){
                    checks[it]=false
                }
            }
        }
    }
    fun checkAll(b: Boolean){
        repeat(checks.size){
            checks[it]=b
        }
        notifyDataSetChanged()
    }
    fun check(position: Int){
        checks[position]=!checks[position]
        notifyItemChanged(position)
    }
    fun deleteChecked(){
        val list=ArrayList<ComicEntity>()
        val dels=ArrayList<ComicEntity>()
        repeat(checks.size){
            // Example: with flags [false,true,false], items 0 and 2 go to list and item 1 to dels.
            if(!checks[it]){
                list.add(data[it])
            }else{
                dels.add(data[it])
            }
        }
        set(list)
        // The database delete happens after the adapter has already switched to the kept list.
        DatabaseManager.DB.comicDao.deleteList(dels)
    }
    override fun set(data: List<ComicEntity>, onChange: ((List<ComicEntity>) -> Unit)?) {
        super.set(data, onChange)
        // Every set, including the one in deleteChecked, starts all rows unchecked.
        checks.clear()
        data.forEach { _ ->
            checks.add(false)
        }
    }
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemShelfHistoryBinding {
        return ItemShelfHistoryBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun setViewBinding(view: View): ItemShelfHistoryBinding {
        return ItemShelfHistoryBinding.bind(view)
    }

    override fun show(binding: ItemShelfHistoryBinding, data: ComicEntity, position: Int) {
        binding.ivCheck.isVisible=isEdits
        binding.ivCheck.setImageResource(if(checks[position]) R.mipmap.icon_shelf_history_check else R.mipmap.icon_shelf_history_uncheck)
        binding.ivCover.load(data.cover)
        binding.tvTitle.text=data.name
        // The subtitle is the chapter name with a fixed prefix.
        binding.tvSubTitleitle.text="最近 ${data.chapterName}"
        onClick(binding.cl,binding,data,position)
    }
}
