// Stand-in for the BRV library's BindingAdapter (not served by any registry): a RecyclerView adapter that maps model types to layouts, binds rows through data binding and tracks clicks and checked rows.
@file:Suppress("UNCHECKED_CAST", "NotifyDataSetChanged")

package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Layout per exact model class; the view type of a row is its layout id. */
    val typePool = HashMap<Class<*>, Any.(Int) -> Int>()
    /** Layout per interface, matched by instanceof. */
    val interfacePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private val clicks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var data: MutableList<Any?>? = null

    /** In single mode checking a row unchecks the one checked before it. */
    var singleMode = false
    val checkedPosition = ArrayList<Int>()

    /** A mutable list is kept as it is, so callers may change it in place and notify. */
    var models: List<Any?>?
        get() = data
        set(value) {
            data = value as? MutableList<Any?> ?: value?.toMutableList()
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?> get() = data ?: ArrayList<Any?>().also { data = it }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val start = mutable.size
        mutable.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        val type = M::class.javaObjectType
        (if (type.isInterface) interfacePool else typePool)[type] = { layout }
    }

    fun addInterfaceType(type: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[type] = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }
    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { onChecked = block }

    /** The block gets the row's holder as receiver and the clicked view's id. */
    fun onClick(@androidx.annotation.IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clicks[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) { clicks[this] = block }

    fun <M> getModel(position: Int): M = data!![position] as M

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) checkedPosition.toList().forEach { setChecked(it, false) }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, checkedPosition.size == itemCount)
    }

    override fun getItemCount() = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val layout = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No layout added for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = data!![position]
        clicks.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
        }
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        var model: Any? = null
            internal set

        /** Rows of data-binding layouts only; the binding comes from the app's merged mapper. */
        val binding: ViewDataBinding by lazy { DataBindingUtil.bind<ViewDataBinding>(itemView)!! }
        val modelPosition: Int get() = layoutPosition

        @JvmName("getTypedModel")
        fun <M> getModel(): M = model as M

        @JvmName("getTypedBinding")
        fun <B> getBinding(): B = binding as B
    }
}
