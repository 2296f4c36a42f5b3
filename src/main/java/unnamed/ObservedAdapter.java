/*
 * Adds a public dataValid flag, false until set, to BaseAdapter for subclasses.
 */
package unnamed;

import android.widget.BaseAdapter;

/**
 * An adapter whose data source tells it, through AdapterDataObserver, whether its data is valid.
 */
public abstract class ObservedAdapter extends BaseAdapter {
    public boolean dataValid;
}
