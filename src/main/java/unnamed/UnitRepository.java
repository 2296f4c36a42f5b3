/*
 * Reads the stored unit list from a private SharedPreferences file, the same one the screen
 * listens to. getUnits parses the JSON array into DeviceUnits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The units the app keeps in the `HomeWidgetPreferences` file.
 */
public final class UnitRepository {
    public final SharedPreferences prefs;

    public UnitRepository(Context context) {
        this.prefs = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
    }

    /**
     * `unit_list` read as the widget's unit picker reads it: the entries before the first one
     * without an id; a missing name is the id.
     */
    public List<DeviceUnit> getUnits() {
        List<DeviceUnit> units = new ArrayList<>();
        try {
            // A missing key reads as an empty array and gives no units. A value that is not a JSON
            // array throws at once and also gives an empty list.
            JSONArray array = new JSONArray(prefs.getString("unit_list", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString throws for a missing id, and getJSONObject for an entry that is not an
                // object; either ends the loop through the catch, so entries [A, no id, C] return
                // only A.
                String id = item.getString("id");
                units.add(new DeviceUnit(id, item.optString("name", id)));
            }
        } catch (JSONException ignored) {
            // Keep the units read so far.
        }
        return units;
    }
}
