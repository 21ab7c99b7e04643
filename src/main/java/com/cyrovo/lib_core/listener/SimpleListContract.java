package com.cyrovo.lib_core.listener;

import java.util.List;

/**
 * View model and page halves of the simple list screens.
 */
public interface SimpleListContract {
    interface ISimpleListViewModel {
        void getData(int page);
    }

    interface SimpleListView<T> {
        void pushData(List<T> list);

        void showEmpty();

        void showError();

        void showNoMore();
    }
}
