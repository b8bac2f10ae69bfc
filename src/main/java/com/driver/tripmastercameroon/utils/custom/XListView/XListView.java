/*
 * Turns raw touch moves at the top of the list into a resize of the header's content, and turns
 * scrolls that reach the end into load-more calls. Two flags keep the modes apart: while
 * pullRefreshing is set, drags no longer move the header and no load-more starts, and while
 * pullLoading is set, no second load-more starts. The header is added while the view is built, and
 * the footer on the first setAdapter call.
 */
package com.driver.tripmastercameroon.utils.custom.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;

/**
 * List view with pull-to-refresh and load-more. Pulling the list down at its top opens the
 * xlistview_header; released past the header's height it starts a refresh. The xlistview_footer
 * shows while more pages can be loaded (setPullLoadEnable); tapping it or scrolling to the end
 * starts a load-more. The owner ends either with stopRefresh() / stopLoadMore().
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Each finger move is divided by this before it resizes the header, so a 90 px drag opens it
     * by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener listViewListener;
    private View headerView, headerContent, headerArrow, headerProgress;
    private TextView headerHint;
    private View footerView, footerContent, footerProgress;
    private TextView footerHint;
    /**
     * Height that a release must pass to start a refresh, and the height held while refreshing:
     * the content's measured height, or 60 dp when that measures to 0 (120 px at density 2).
     */
    private int headerThreshold;
    /**
     * Raw y of the previous touch event; -1 means no gesture is being tracked yet.
     */
    private float lastY = -1;
    /**
     * Kept from onScrollStateChanged so that onScroll can tell a scroll by the user from one
     * caused by layout.
     */
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean pullRefreshing, pullLoading, enablePullLoad, footerAdded;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // The list listens to its own scrolling to start load-more; a later setOnScrollListener
        // call by an owner would replace this, since a list holds one scroll listener.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerArrow = headerView.findViewById(R.id.xlistview_header_arrow);
        headerProgress = headerView.findViewById(R.id.xlistview_header_progressbar);
        headerHint = headerView.findViewById(R.id.xlistview_header_hint_textview);
        // Unspecified specs let the content report its natural height before it has ever been laid
        // out.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerThreshold = headerContent.getMeasuredHeight();
        if (headerThreshold <= 0) {
            headerThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        }
        addHeaderView(headerView, null, false);
        // The header starts fully collapsed.
        setHeaderHeight(0);

        footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerHint = footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
        footerView.setOnClickListener(v -> startLoadMore());
        // Hidden until the owner calls setPullLoadEnable(true).
        showFooter(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so that it is always the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    /** Shows the load-more footer while more pages can be loaded. */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Clearing pullLoading here means a later enable shows the hint rather than a progress bar
        // left over from an unfinished load.
        if (!enable) {
            pullLoading = false;
        }
        showFooter(enable);
    }

    public void stopRefresh() {
        // The flag is cleared first so that setHeaderHeight shows the arrow again instead of the
        // progress bar.
        pullRefreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        pullLoading = false;
        setFooterLoading(false);
    }

    private void showFooter(boolean show) {
        footerContent.setVisibility(show ? VISIBLE : GONE);
        // Whether progress or hint shows follows pullLoading, whatever the visibility just set.
        setFooterLoading(pullLoading);
    }

    private void setFooterLoading(boolean loading) {
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        footerHint.setVisibility(loading ? GONE : VISIBLE);
    }

    /** The header's content is resized, since a ListView row of height 0 gets its own height. */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Upward drags past the top would give negative heights; they stay at 0.
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
        headerArrow.setVisibility(pullRefreshing ? GONE : VISIBLE);
        headerProgress.setVisibility(pullRefreshing ? VISIBLE : GONE);
        headerHint.setText(pullRefreshing ? getContext().getString(R.string.xlistview_header_hint_loading) : "");
        if (!pullRefreshing) {
            // The arrow turns over once a release would start a refresh.
            headerArrow.setRotation(height > headerThreshold ? 180f : 0f);
        }
    }

    private int getHeaderHeight() {
        // The clamp also turns the negative WRAP_CONTENT and MATCH_PARENT values into 0.
        return Math.max(0, headerContent.getLayoutParams().height);
    }

    private void startLoadMore() {
        // onScroll calls this again and again while the end stays visible; these checks keep each
        // load-more to one onLoadMore call until it is stopped.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        setFooterLoading(true);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose first event here was not ACTION_DOWN, giving it a starting point.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Only at the top of the list; a closed header opens only on a downward move, but
                // an open one follows moves both ways.
                if (!pullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // A finger going from y 400 to 490 gives deltaY 90, and the header grows by
                    // 50.
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    // Keeps the list on the header row while it grows.
                    setSelection(0);
                    // The move is consumed so that the list does not scroll at the same time.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!pullRefreshing && getFirstVisiblePosition() == 0) {
                    // With a threshold of 120 px, a release at 150 starts a refresh and settles
                    // the header at 120; a release at 100 collapses it.
                    if (getHeaderHeight() > headerThreshold) {
                        pullRefreshing = true;
                        setHeaderHeight(headerThreshold);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Every event, consumed or not above, but not a consumed move, still reaches ListView.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll by the user reaching the footer loads more, not the first layout.
        if (scrollState != SCROLL_STATE_IDLE && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    /** Told when the list is pulled down to refresh and when the next page is wanted. */
    public interface IXListViewListener {
        /**
         * Called once per release past the threshold; the owner ends it with stopRefresh().
         */
        void onRefresh();

        /**
         * The owner ends it with stopLoadMore(), or with setPullLoadEnable(false) when there are
         * no more pages.
         */
        void onLoadMore();
    }
}
