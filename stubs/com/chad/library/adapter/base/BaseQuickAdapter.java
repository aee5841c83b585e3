// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (only 3.x and 4.x are served, with another API).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows, in order: an optional header, the data (or, when there is none, an optional empty view),
 * then a load-more row while an OnLoadMoreListener is set. Listener positions are data positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = -0x111;
    private static final int EMPTY_VIEW = -0x222;
    private static final int LOADING_VIEW = -0x333;
    private enum LoadMore { READY, LOADING, FAILED, ENDED }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData = new ArrayList<>();
    private final int layoutResId;
    private LinearLayout headerLayout;
    private boolean headerAndEmpty;
    private int emptyLayoutResId;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private LoadMore loadMore = LoadMore.READY;
    private boolean loadMoreEndGone;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        loadMore = LoadMore.READY;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /** Shows the view as the header, in place of any header shown before. */
    public void setHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.removeAllViews();
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** No footer can be added in this tree, so there is never one. */
    public int getFooterLayoutCount() {
        return 0;
    }

    /**
     * Does nothing in this stub; the library's version removes its footer views and notifies their
     * removal.
     */
    public void removeAllFooterView() {}

    /** Keeps the header shown above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /** The layout shown in place of the rows while there is no data. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Asks for the next page whenever the load-more row at the end is shown ready. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMore = LoadMore.READY;
        notifyDataSetChanged();
    }

    /** The page asked for has come: ready for the next. */
    public void loadMoreComplete() {
        loadMore = LoadMore.READY;
        notifyDataSetChanged();
    }

    /** There are no more pages; gone hides the load-more row. */
    public void loadMoreEnd(boolean gone) {
        loadMore = LoadMore.ENDED;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    /** The page asked for failed; a tap on the load-more row asks again. */
    public void loadMoreFail() {
        loadMore = LoadMore.FAILED;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyLayoutResId != 0 && mData.isEmpty();
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || mData.isEmpty()) return 0;
        return loadMore == LoadMore.ENDED && loadMoreEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return (headerAndEmpty ? getHeaderLayoutCount() : 0) + 1;
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return headerAndEmpty && getHeaderLayoutCount() == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        return position - headers < mData.size() ? 0 : LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                if (headerLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                }
                return createBaseViewHolder(headerLayout);
            case EMPTY_VIEW:
                return createBaseViewHolder(parent, emptyLayoutResId);
            case LOADING_VIEW:
                // The load-more row is a plain TextView with one symbol per state here, where the
                // library inflates its LoadMoreView layouts.
                TextView row = new TextView(mContext);
                row.setGravity(android.view.Gravity.CENTER);
                row.setPadding(0, 24, 0, 24);
                row.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return createBaseViewHolder(row);
            default:
                return createBaseViewHolder(parent, layoutResId);
        }
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        if (mLayoutInflater == null) mLayoutInflater = LayoutInflater.from(parent.getContext());
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) return;
        if (viewType == LOADING_VIEW) {
            bindLoadMore(holder);
            return;
        }
        holder.adapter = this;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    onItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v ->
                    onItemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    private void bindLoadMore(K holder) {
        TextView row = (TextView) holder.itemView;
        row.setOnClickListener(null);
        switch (loadMore) {
            case READY:
                loadMore = LoadMore.LOADING;
                RequestLoadMoreListener listener = loadMoreListener;
                View poster = recyclerView != null ? recyclerView : row;
                poster.post(() -> {
                    if (loadMoreListener == listener && loadMore == LoadMore.LOADING) listener.onLoadMoreRequested();
                });
                // fall through: the row shows it is loading
            case LOADING:
                row.setText("…");
                break;
            case FAILED:
                row.setText("↻");
                row.setOnClickListener(v -> {
                    loadMore = LoadMore.READY;
                    notifyDataSetChanged();
                });
                break;
            case ENDED:
                row.setText("—");
                break;
        }
    }
}
