/*
 * Base list adapter that shows each element of mData as one row, inflating the row from the
 * binding class given as the subclass's first type argument. onCreateViewHolder finds that class
 * by reflection and calls its static inflate. onBindViewHolder passes the binding and element to
 * the subclass's onBindData, then wires clicks through initClickListener to the single listener.
 * setData rebuilds the list and redraws all rows, while setMData swaps it without notice.
 */
package com.example.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per item of mData, each row inflated from the VB type argument of the subclass.
 */
public abstract class BaseRecyclerAdapter<VB extends ViewBinding, T>
        extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder<VB>> {

    /**
     * May stay null; getItemCount then reports 0, so nothing is bound.
     */
    public List<T> mData;
    /**
     * Null until the first row is created, then the parent's context.
     */
    protected Context mContext;
    private OnItemClickListener<VB, T> onItemClickListener;

    public abstract void onBindData(VB binding, T data, int position);

    /** Row height in px; 0 keeps the layout's own height. */
    public int getItemHeight() {
        return 0;
    }

    /** The row itself reports clicks; subclasses add child views through addClickListener. */
    public void initClickListener(T data, int position, VB binding) {
        addClickListener(binding.getRoot(), data, position, binding);
    }

    /**
     * The listener is read at click time, so one set after binding still fires.
     */
    public void addClickListener(View view, T data, int position, VB binding) {
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onClick(v, data, position, binding);
        });
    }

    /**
     * Gives no change notice; call notifyDataSetChanged after it for the rows to update.
     */
    public void setMData(List<T> mData) {
        this.mData = mData;
    }

    public void setData(List<T> list) {
        setData(list, true);
    }

    /** isRefresh replaces the items, otherwise the list is appended. */
    public void setData(List<T> list, boolean isRefresh) {
        // Builds a fresh list, so the caller's list is never kept or changed: with 3 items held,
        // setData(two, false) leaves 5, setData(two, true) leaves 2, and a null list adds nothing.
        List<T> all = new ArrayList<>();
        if (!isRefresh && mData != null) all.addAll(mData);
        if (list != null) all.addAll(list);
        mData = all;
        notifyDataSetChanged();
    }

    public OnItemClickListener<VB, T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<VB, T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Climbs from the concrete subclass to the first generic superclass; its first type
        // argument must be a binding class.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) type = ((Class<?>) type).getGenericSuperclass();
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        VB binding;
        try {
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(mContext), parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The layout params exist because inflate was given the parent.
        if (getItemHeight() > 0) binding.getRoot().getLayoutParams().height = getItemHeight();
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        T data = mData.get(position);
        onBindData(holder.binding, data, position);
        // Listeners are set again on every bind, so recycled rows report their current element and
        // position.
        initClickListener(data, position, holder.binding);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener<VB, T> {
        void onClick(View view, T data, int position, VB binding);
    }

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
