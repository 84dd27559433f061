/*
 * A horizontal bar that inflates one item per entry in resIds and keeps one of them highlighted.
 * The chained setters only store data, so they must run before build(). build() creates the items,
 * and selected() and setHideOrShowDot() rely on the list it fills. Each call to selected()
 * restyles every item: the chosen one gets its animation, selected icon and selected colour, and
 * the others go back to their resIds icon and normal colour. After that the listener is told which
 * item was chosen.
 */
package com.melvitix.tools.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvitix.tools.R

class BottomNavigationBar : LinearLayout {

    private lateinit var lp: LayoutParams
    private var resIds: List<Int>? = null
    private var texts: List<String>? = null

    private var selectedResIds: List<Int>? = null
    private var selectedAnims: Array<AnimationDrawable>? = null

    private var color: Int = 0
    private var selectedColor = 0

    private var listener: OnSelectListener? = null
    private var views: MutableList<Item>? = null

    /**
     * The context must be an Activity, because both constructors cast to it. Its layoutInflater
     * creates each item view.
     */
    private var activity: Activity

    constructor(context: Context) : super(context) {
        activity = getContext() as Activity
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        activity = getContext() as Activity
    }

    fun setResIds(resIds: List<Int>): BottomNavigationBar{
        this.resIds = resIds
        return this
    }

    fun setTexts(texts: List<String>): BottomNavigationBar{
        this.texts = texts
        return this
    }

    fun setSelectedResIds(selectedResIds: List<Int>): BottomNavigationBar{
        this.selectedResIds = selectedResIds
        return this
    }

    fun setSelectedAnims(selectedAnims: Array<AnimationDrawable>): BottomNavigationBar{
        this.selectedAnims = selectedAnims
        return this
    }

    fun setColor(color: Int): BottomNavigationBar{
        this.color = color
        return this
    }

    fun setSelectedColor(selectedColor: Int): BottomNavigationBar{
        this.selectedColor = selectedColor
        return this
    }

    @JvmOverloads
    fun build(position: Int = 0) {
        orientation = HORIZONTAL
        // The items have width 0, height MATCH_PARENT and weight 1, so they share the bar's width
        // equally.
        lp = LayoutParams(0, -1, 1f)
        // The number of items equals the size of resIds. texts, selectedResIds and selectedAnims
        // are indexed by the same positions.
        views = mutableListOf()
        resIds?.let {
            for (index in it.indices){
                addView()
            }
        }
        // A position outside 0 until the item count matches no index, so nothing is highlighted
        // and the listener is not called.
        selected(position)
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    /**
     * isShow is passed straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE.
     * position must be a built item index.
     */
    fun setHideOrShowDot(position: Int, isShow: Int){
        val view = views!![position].view
        val tvDot = view.findViewById<View>(R.id.dot) as TextView
        tvDot.visibility = isShow
    }

    private fun addView(){
        val view = activity.layoutInflater.inflate(R.layout.item_bottom_navigation, null)
        view.layoutParams = lp
        // The list size before the add becomes the item's index: the first item gets 0, the second
        // gets 1.
        var size = views!!.size
        val item = Item(view, size)
        // The click captures this item, so tapping it selects its own fixed index.
        view.setOnClickListener { selected(item.position) }
        views?.add(item)
        addView(view)
    }

    fun selected(position: Int) {
        views!!.forEachIndexed { index, e ->
            val iv = e.view.findViewById<ImageView>(R.id.iv)
            val tv = e.view.findViewById<TextView>(R.id.tv)
            if (position == index){
                // A non-empty selectedAnims takes priority over both icon lists. It needs an entry
                // for every index that can be selected.
                if (!selectedAnims.isNullOrEmpty()){
                    iv.setImageDrawable(selectedAnims!![index])
                    selectedAnims!![index].start()
                }else{
                    // A null or empty selectedResIds falls back to the normal icon from resIds.
                    selectedResIds?.let {
                        if (it.isEmpty()) {
                            iv.setImageResource(resIds!![index])
                        } else {
                            iv.setImageResource(it[index])
                        }
                    }?:iv.setImageResource(resIds!![index])
                }
                texts?.let {
                    if (it.size > index){
                        // A selectedColor of 0 counts as unset and falls back to color. If both
                        // are 0, the text colour is left untouched.
                        val color = if(selectedColor != 0) selectedColor else color
                        if(color != 0){
                            tv.setTextColor(color)
                        }
                        tv.text = it[index]
                    }else{
                        // When there are fewer texts than items, the label is hidden for the extra
                        // positions.
                        tv.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    tv.visibility = View.GONE
                }

                // This also fires when the current item is tapped again, and during build() if a
                // listener is already set.
                listener?.onSelected(e.view, index)
            }else{
                // Unselected items always show their resIds icon, which replaces any animation
                // shown earlier.
                iv.setImageResource(resIds!![index])
                texts?.let {
                    if (it.size > index){
                        if(color != 0){
                            tv.setTextColor(color)
                        }
                        tv.text = it[index]
                    }else{
                        tv.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    tv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Pairs an inflated item view with the index it was created at.
     */
    inner class Item(var view: View, var position: Int)

    interface OnSelectListener {
        fun onSelected(view: View, position: Int)
    }
}
