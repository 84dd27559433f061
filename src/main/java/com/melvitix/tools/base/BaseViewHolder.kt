package com.melvitix.tools.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表视图容器
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
