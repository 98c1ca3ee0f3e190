/*
 * Shows sidebar menu rows in a list. Each row gets a MenuViewHolder that binds the whole
 * SidebarMenu. A partial bind through a Bundle only applies a new warning type given under
 * KEY_WARNING_TYPE. bindItem sets the description, then the warning look, then the icon, and the
 * home entry gets its own icon size and margins. setupShapeableImageView turns resource ids into
 * sizes and colours and treats 0 as no value.
 */
package ch.tus.ain.presentation.sidebar

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.getCompatColor
import ch.tus.ain.common.extension.getDimenFloat
import ch.tus.ain.common.extension.getDimenInt
import ch.tus.ain.common.extension.setHeight
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.databinding.ItemSidebarMenuBinding
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.SidebarMenu
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The diff callback always returns false, so no two items ever count as the same and every list
 * update rebinds all rows.
 */
class SidebarAdapter : BaseListAdapter<SidebarMenu>(diffCallback = { _, _ -> false }) {
  companion object {
    /**
     * Bundle key whose Int value is turned into a ChannelMsgType during a partial bind.
     */
    const val KEY_WARNING_TYPE: String = "KEY_WARNING_TYPE"

  }
  
  override fun onCreateViewHolder(
    inflater: LayoutInflater, container: ViewGroup, viewType: Int,
  ): BaseViewHolder<*> {
    return MenuViewHolder(ItemSidebarMenuBinding.inflate(inflater, container, false))
  }
  
  override fun onBindItem(holder: BaseViewHolder<*>, item: SidebarMenu?, position: Int) {
    if (item == null) return
    if (holder is MenuViewHolder) holder.bindItem(item)
  }
  override fun onBindItemWithBundle(
    holder: BaseViewHolder<*>,
    item: SidebarMenu?,
    position: Int,
    bundle: Bundle?
  ) {
    if (item == null) return
    // Keys other than KEY_WARNING_TYPE are ignored, and a null bundle changes nothing.
    bundle?.keySet()?.forEach { key ->
      when (key) {
        KEY_WARNING_TYPE -> {
          if (holder is MenuViewHolder) {
            // The new type is written into the item itself before the rebind, so a later full bind
            // of the same item shows the same warning.
            val warningValue = bundle?.getInt(key) ?: 0
            item.channelMsgType = ChannelMsgType(warningValue)
            holder.bindItem(item)
          }
        }
      }
    }
  }
  class MenuViewHolder(viewBinding: ItemSidebarMenuBinding)
    : BaseViewHolder<ItemSidebarMenuBinding>(viewBinding) {
    
    fun bindItem(menu: SidebarMenu) {
      // Order matters here: setWarningColorByType sets the icon height, and the home branch below
      // then overwrites the width and height and hides any spacers that setMenuDescription showed.
      setMenuDescription(menu.description, menu.showIconOnly)
      setWarningColorByType(menu.channelMsgType)
      if (menu.id == R.id.HomeFragment) {
        val context = viewBinding.ivIcon.context
        // The Konst flag chooses either a square _38sdp icon or a _66sdp by _26sdp icon, each with
        // its own top margin.
        if (Konst.isHekatron) {
          val size = context.resources.getDimensionPixelSize(R.dimen._38sdp)
          // If the icon's layout params are not MarginLayoutParams, the size stays as
          // setWarningColorByType left it.
          val params = viewBinding.ivIcon.layoutParams as? ViewGroup.MarginLayoutParams
          params?.apply {
            width = size
            height = size
            topMargin = context.resources.getDimensionPixelSize(R.dimen._16sdp)
          }
          // Assigning the params back makes the view request a new layout with the changed size.
          params?.let { viewBinding.ivIcon.layoutParams = it }
        } else {
          val params = viewBinding.ivIcon.layoutParams as? ViewGroup.MarginLayoutParams
          params?.apply {
            width = context.resources.getDimensionPixelSize(R.dimen._66sdp)
            height = context.resources.getDimensionPixelSize(R.dimen._26sdp)
            topMargin = context.resources.getDimensionPixelSize(R.dimen._20sdp)
          }
          params?.let { viewBinding.ivIcon.layoutParams = it }
        }
        viewBinding.ivIcon.setImageDrawable(menu.icon)
        viewBinding.spaceTop.isVisible = false
        viewBinding.spaceBottom.isVisible = false
      } else {
        setMenuIcon(menu.icon)
      }
    }
    
    private fun setMenuIcon(icon: Drawable?) {
      viewBinding.ivIcon.setImageDrawable(icon)
    }
    
    /**
     * Icon-only rows show both spacers and clear the text. Other rows hide the spacers and show
     * the text view only for a non-empty description.
     */
    private fun setMenuDescription(desc: String?, showIconOnly: Boolean) {
      if (showIconOnly) {
        viewBinding.spaceTop.isVisible = true
        viewBinding.spaceBottom.isVisible = true
        viewBinding.tvDescription.isVisible = false
        viewBinding.tvDescription.text = null
      } else {
        viewBinding.spaceTop.isVisible = false
        viewBinding.spaceBottom.isVisible = false
        if (desc.isNullOrEmpty()) {
          viewBinding.tvDescription.isVisible = false
          viewBinding.tvDescription.text = null
        } else {
          viewBinding.tvDescription.isVisible = true
          viewBinding.tvDescription.text = desc
        }
      }
    }

    /**
     * Any type other than OK, CRITICAL or UNCRITICAL leaves the icon's previous look in place.
     */
    private fun setWarningColorByType(type: ChannelMsgType) {
      when (type) {
        ChannelMsgType.OK -> {
          setupShapeableImageView(
            height = R.dimen._25sdp,
            strokeWidth = 0,
            padding = 0,
            strokeColor = R.color.transparent,
            tintColor = R.color.white,
            backgroundColor = R.color.transparent,
            cornerSize = 0
          )
        }
        ChannelMsgType.CRITICAL -> {
          setupShapeableImageView(
            height = R.dimen._50sdp,
            strokeWidth = R.dimen._2sdp,
            padding = R.dimen._1sdp,
            strokeColor = R.color.color_critical,
            backgroundColor = R.color.white,
            tintColor = R.color.color_critical,
            cornerSize = R.dimen._5sdp
          )
        }
        ChannelMsgType.UNCRITICAL -> {
            setupShapeableImageView(
              height = R.dimen._50sdp,
              strokeWidth = R.dimen._2sdp,
              padding = R.dimen._1sdp,
              strokeColor = R.color.color_uncritical,
              backgroundColor = R.color.white,
              tintColor = R.color.color_uncritical,
              cornerSize = R.dimen._5sdp
            )
        }
        else -> {
          // do nothing
        }
      }

    }

    /**
     * padding, strokeWidth and cornerSize are dimension resource ids and the colours are colour
     * resource ids; 0 for one of those dimensions means none and skips the resource lookup.
     */
    private fun setupShapeableImageView(
      height: Int,
      padding: Int = 0,
      strokeWidth: Int = 0,
      @ColorRes strokeColor: Int,
      @ColorRes tintColor: Int,
      @ColorRes backgroundColor: Int,
      cornerSize: Int = 0
    ) {
      val context = itemView.context
      viewBinding.ivIcon.apply {

        setHeight(height)
        val paddingSize = if (padding == 0) 0 else context.getDimenInt(padding)
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        // For example, OK passes strokeWidth 0, which gives a 0f stroke, while CRITICAL passes
        // R.dimen._2sdp, which is read as a float pixel size.
        val strokeWidthSize = if (strokeWidth == 0) 0f else context.getDimenFloat(strokeWidth)
        this.strokeWidth = strokeWidthSize
        setStrokeColorResource(strokeColor)
        setTint(context.getCompatColor(tintColor))
        // The content description follows the tint, so only critical and uncritical icons get a
        // spoken label.
        if (tintColor == R.color.color_critical) {
          contentDescription = "Critical"
        } else if (tintColor == R.color.color_uncritical) {
          contentDescription = "Uncritical"
        } else {
          contentDescription = null
        }
        setBackgroundColor(context.getCompatColor(backgroundColor))
        // A new shape model replaces the previous one, so corners are rounded only for the types
        // that pass a cornerSize.
        shapeAppearanceModel = ShapeAppearanceModel
          .builder()
          .setAllCornerSizes(if (cornerSize != 0) context.getDimenFloat(cornerSize) else 0f)
          .build()
      }
    }
  }
  
  // Listener type for sidebar item events, fixed to SidebarMenu items.
  interface OnSidebarItemListener : OnItemListener<SidebarMenu>
}
