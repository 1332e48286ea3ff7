package com.umeng.comm.ui.presenter2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.responses.TopicResponse;
import com.umeng.comm.ui.presenter.DataPresenter;
import com.umeng.comm.ui.views.TopicListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 话题列表：缓存的已关注话题先显示，然后刷新、分页加载和搜索
 */
public class TopicPresenter extends DataPresenter<List<Topic>> {

    TopicListView view;

    /**
     * 下一页的地址，空表示没有下一页
     */
    String nextPageUrl = "";

    /**
     * 在第一次刷新显示之前为true
     */
    boolean firstLoad = true;

    /**
     * 话题搜索
     */
    TopicSearcher searcher = new TopicSearcher(this);

    Handler handler;

    public TopicPresenter(TopicListView view) {
        this.view = view;
    }

    @Override
    public void attach(Context context) {
        handler = new UnreadPollHandler(this);
        super.attach(context);
    }

    @Override
    public void detach() {
        searcher.stop();
        super.detach();
    }

    /**
     * 读取缓存的已关注话题
     */
    @Override
    public void loadCache() {
        databaseApi.getTopicDBAPI().loadTopicsFromDB(CommConfig.getConfig().loginedUser.id,
                new TopicPrependListener(this));
    }

    /**
     * 刷新话题列表
     */
    @Override
    public void fetchData() {
        communitySdk.fetchTopics(new TopicRefreshListener(this));
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            view.onRefreshEnd();
            return;
        }
        communitySdk.fetchNextPageData(nextPageUrl, TopicResponse.class, new TopicReloadListener(this));
    }

    /**
     * 搜索名字含有keyword的话题，结果替换列表
     */
    public Future<Void> searchTopic(String keyword) {
        return searcher.search(keyword);
    }

    boolean isFirstLoad() {
        return firstLoad;
    }

    /**
     * 列表中还没有的话题
     */
    List<Topic> getPrependData(List<Topic> topics) {
        List<Topic> result = new ArrayList<Topic>(topics);
        result.removeAll(view.getBindDataSource());
        return result;
    }

    void resetPage() {
        nextPageUrl = "";
    }

    void setNextPageUrl(String url) {
        nextPageUrl = url;
    }

    /**
     * 显示搜索结果
     */
    void showTopics(List<Topic> topics) {
        view.getBindDataSource().clear();
        view.getBindDataSource().addAll(topics);
        view.notifyDataSetChanged();
    }

    /**
     * 刷新时替换列表，加载下一页时追加列表中还没有的话题
     */
    void showTopics(List<Topic> topics, boolean isRefresh) {
        if (isRefresh) {
            firstLoad = false;
            view.getBindDataSource().clear();
        }
        view.getBindDataSource().addAll(getPrependData(topics));
        view.notifyDataSetChanged();
    }

    /**
     * 在后台线程执行话题搜索
     */
    public static class TopicSearcher {
        final TopicPresenter presenter;
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        TopicSearcher(TopicPresenter presenter) {
            this.presenter = presenter;
        }

        public Future<Void> search(String keyword) {
            return executor.submit(new SearchTopicCallable(this, keyword));
        }

        public void stop() {
            executor.shutdownNow();
        }

        public boolean isStopped() {
            return executor.isShutdown();
        }
    }
}
