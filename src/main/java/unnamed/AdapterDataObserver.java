/*
 * Forwards data-set notifications to an ObservedAdapter. It first records in the adapter's
 * dataValid flag whether the data is usable, then re-broadcasts the matching notification.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver {
    public final ObservedAdapter adapter;

    public AdapterDataObserver(ObservedAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
    }
}
