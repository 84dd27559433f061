/*
 * Draws a row of sign-in days, each showing its weekday, coin amount, an icon and a background
 * that depend on both the item's position and its status. Positions 3 and 6 are the highlighted
 * days: they always show their own coin icons and, while still unsigned (status 0), a distinct
 * background. Status 1 marks a signed day, 0 one not yet signed and -1 a third state with a grey
 * background; each of these sets the background and the coin-text colour. Rows are bound through
 * the two setViewBinding overloads and show, and each row's root is passed to the base class's
 * onClick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemSigninBinding
import com.valnobex.comic.mvvm.model.bean.SignIn

class SignInAdapter(context: Context):BaseRecyclerViewAdapter<ItemSigninBinding,SignIn.SignItem>(context) {
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemSigninBinding {
        return ItemSigninBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun setViewBinding(view: View): ItemSigninBinding {
        return ItemSigninBinding.bind(view)
    }

    override fun show(
        binding: ItemSigninBinding,
        data: SignIn.SignItem,
        position: Int
    ) {
        binding.tvWeek.text=data.week
        binding.tvGoldNum.text=data.gold.toString()
        // Icon choice: position 3 or 6 always uses its special coin image whatever the status; any
        // other position shows the sign mark when status is 1, otherwise the single-coin image.
        when(position){
            3->{
                binding.ivGold.setImageResource(R.mipmap.icon_coin_4)
            }
            6->{
                binding.ivGold.setImageResource(R.mipmap.icon_coin_6)
            }
            else->{
                binding.ivGold.setImageResource(if(data.status==1) R.mipmap.icon_sign else R.mipmap.icon_coin_1)
            }
        }
        // A status other than 1, 0 or -1 sets neither background nor text colour, so a recycled
        // row keeps whatever it showed before.
        when(data.status){
            1->{
                binding.vBg.setBackgroundResource(R.drawable.shape_232323_6)
                binding.tvGoldNum.setTextColor(ContextCompat.getColor(context,R.color.FAFCFC))
            }
            0->{
                // Among unsigned days only positions 3 and 6 get the highlight background; e.g.
                // position 2 with status 0 gets the plain one.
                if(position==3||position==6){
                    binding.vBg.setBackgroundResource(R.drawable.shape_e9fc3a_6)
                }else{
                    binding.vBg.setBackgroundResource(R.drawable.shape_ebeff0_6)
                }
                binding.tvGoldNum.setTextColor(ContextCompat.getColor(context,R.color._595B5C))
            }
            -1->{
                binding.vBg.setBackgroundResource(R.drawable.shape_bec1c2_6)
                binding.tvGoldNum.setTextColor(ContextCompat.getColor(context,R.color._595B5C))
            }
        }
        onClick(binding.cl,binding,data,position)
    }
}
