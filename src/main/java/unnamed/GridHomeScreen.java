/*
 * Builds the car-screen template for controlling the power of the units stored in UnitRepository's
 * preferences. onGetTemplate returns a message template when the app is not paired or there are no
 * units. Otherwise it parses the selected unit's JSON state into a single grid item, adding
 * previous and next actions when several units exist. moveSelection changes selectedIndex, clears
 * cachedPower and, through invalidateTemplate, asks the host for a fresh template.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.TemplateWrapper;
import androidx.car.app.utils.RemoteUtils;
import androidx.core.graphics.drawable.IconCompat;

import app.breeze.breeze.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class GridHomeScreen implements HasLifecycle {

    public final LifecycleTracker lifecycleRegistry;
    public final Support support;
    public final CarContext carContext;
    public final UnitRepository unitRepository;
    public final Handler handler;
    public final ScreenRunnable refreshTask;
    public final ScreenCallback updateTask;

    /**
     * Index into the list from getUnits; onGetTemplate resets it to 0 when the list has shrunk
     * below it.
     */
    public int selectedIndex = 0;
    public boolean pendingRefresh = false;
    /**
     * Power value that overrides the stored state when non-null; null means the screen shows what
     * the preferences say.
     */
    public Boolean cachedPower = null;
    public TemplateWrapper templateWrapper;

    public GridHomeScreen(CarContext carContext) {
        this.lifecycleRegistry = new LifecycleTracker(this);
        this.support = new Support(22);
        Objects.requireNonNull(carContext);
        this.carContext = carContext;
        this.unitRepository = new UnitRepository(carContext);
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = new ScreenRunnable(this, 0);
        this.updateTask = new ScreenCallback(0, this);
        this.lifecycleRegistry.addObserver(new ScreenLifecycleObserver(this));
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void runOnMainThread(LifecycleEvent event) {
        MainThread.runOnMain(new DispatchRunnable(this, 10, event));
    }

    public final void invalidateTemplate() {
        // Invalidation is sent only while the screen is at least STARTED; in CREATED or earlier
        // the request is dropped, not queued.
        if (this.lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
            HostDispatcher hostDispatcher = this.carContext.getCarService(AppManager.class).hostDispatcher;
            Support callback = new Support(2);
            // The call goes out through the AppManager's host dispatcher under the name
            // "invalidate", with a Support instance as its callback.
            RemoteUtils.dispatchCallToHost("invalidate", new HostCall(hostDispatcher, "invalidate", callback, 0));
        }
    }

    /**
     * Builds a message template whose text comes from messageRes and whose title is the car_title
     * string, with the app icon as header action; the title and header are validated against the
     * library's constraints before use.
     */
    public final MessageTemplate buildMessageTemplate(int messageRes) {
        Context context = this.carContext;
        String message = context.getString(messageRes);
        MessageTemplateParams params = new MessageTemplateParams();
        params.actions = new ArrayList<>();
        Objects.requireNonNull(message);
        CarText messageText = params.message = CarText.create(message);
        String title = context.getString(R.string.car_title);
        Objects.requireNonNull(title);
        CarText titleText = params.title = CarText.create(title);
        TextConstraints.TITLE.validate(titleText);
        Action headerAction = Action.APP_ICON;
        Objects.requireNonNull(headerAction);
        ActionConstraints.HEADER.validate(Collections.singletonList(headerAction));
        params.headerAction = headerAction;
        // An empty message string triggers illegalState, and the method returns null instead of a
        // template.
        if (messageText.isEmpty()) {
            Support.illegalState("Message cannot be empty");
            return null;
        }

        String debugMessage = Log.getStackTraceString(null);
        if (!debugMessage.isEmpty()) {
            params.debugMessage = CarText.create(debugMessage);
        }

        return new MessageTemplate(params);
    }

    public final CarTemplate onGetTemplate() {
        IconConstraints iconConstraints = IconConstraints.DEFAULT;
        UnitRepository repository = this.unitRepository;
        List<DeviceUnit> units = repository.getUnits();
        SharedPreferences prefs = repository.prefs;
        // The log repeats the pairing test used below, so the logged flag and the chosen branch
        // agree; a missing "paired" key defaults to "1" and therefore counts as paired.
        Log.i("BreezeCar", "onGetTemplate — paired=" + !Equality.areEqual(prefs.getString("paired", "1"), "0")
                + " units=" + units.size());
        if (Equality.areEqual(prefs.getString("paired", "1"), "0")) {
            return this.buildMessageTemplate(R.string.car_not_paired);
        }

        if (units.isEmpty()) {
            return this.buildMessageTemplate(R.string.car_no_units);
        }

        // For example, with index 2 and a list that has dropped to two units, the selection wraps
        // to the first unit instead of going out of range.
        if (this.selectedIndex >= units.size()) {
            this.selectedIndex = 0;
        }

        DeviceUnit unit = units.get(this.selectedIndex);
        // Each unit's state is stored under a key made of "state." followed by its id.
        String stateJson = prefs.getString("state.".concat(unit.id), null);
        UnitState state;
        if (stateJson == null) {
            state = null;
        } else {
            // Parsing rules: an empty name or mode becomes null, online defaults to true, power
            // defaults to false, and target is set only when the key exists. Any parse failure
            // leaves state null, which then shows the unit as offline and, unless cachedPower is
            // set, as off.
            try {
                JSONObject json = new JSONObject(stateJson);
                String name = json.optString("name");
                String unitName = name.length() > 0 ? name : null;
                boolean online = json.optBoolean("online", true);
                boolean power = json.optBoolean("power", false);
                Double target = json.has("target") ? Double.valueOf(json.optDouble("target")) : null;
                String mode = json.optString("mode");
                String unitMode = mode.length() > 0 ? mode : null;
                state = new UnitState(unitName, online, power, target, unitMode);
            } catch (Exception unused) {
                state = null;
            }
        }

        // A pending toggle wins over the stored power state.
        boolean powerOn = this.cachedPower == null ? state == null ? false : state.power : this.cachedPower;
        // Without parsed state the unit counts as offline, whereas a parsed state with no online
        // key counts as online.
        boolean online = state == null ? false : state.online;
        GridItemParams itemParams = new GridItemParams();
        itemParams.imageType = 2;
        PorterDuff.Mode tintMode = IconCompat.DEFAULT_TINT_MODE;
        Context context = this.carContext;
        IconCompat powerIcon = IconCompat.createWithResource(context.getResources(), context.getPackageName(),
                R.drawable.ic_car_power);
        iconConstraints.validateIcon(powerIcon);
        // The power icon is tinted green when on and red when off, then checked against the
        // standard color rules.
        CarColor color = powerOn ? CarColor.GREEN : CarColor.RED;
        Objects.requireNonNull(color);
        ColorConstraints.STANDARD.validate(color);
        CarIcon icon = new CarIcon(powerIcon, color, 1);
        iconConstraints.validate(icon);
        itemParams.image = icon;
        itemParams.imageType = 1;
        String stateLabel = context.getString(powerOn ? R.string.car_state_on : R.string.car_state_off);
        if (stateLabel == null) {
            itemParams.title = null;
        } else {
            CarText stateText = CarText.create(stateLabel);
            TextConstraints.GRID_TITLE.validate(stateText);
            itemParams.title = stateText;
        }

        // Hint choice: being offline always wins; otherwise the text offers the opposite of the
        // current power state.
        String hint = context.getString(!online ? R.string.car_offline
                : powerOn ? R.string.car_tap_to_turn_off : R.string.car_tap_to_turn_on);
        Objects.requireNonNull(hint);
        CarText hintText = itemParams.text = CarText.create(hint);
        TextConstraints.GRID_TEXT.validate(hintText);
        // The click listener captures the unit and the power value shown at build time, not a
        // value read later.
        itemParams.onClick = OnClickDelegateImpl.create(new PowerToggleListener(this, unit, powerOn));
        if (itemParams.image == null) {
            Support.illegalState("When a grid item is loading, the image must not be set and vice versa");
            return null;
        }

        GridItem item = new GridItem(itemParams);
        GridTemplateParams templateParams = new GridTemplateParams();
        String title;
        // The title prefers the name from the parsed state and falls back to the unit's own name
        // when there is no state or no name.
        if (state == null || (title = state.name) == null) {
            title = unit.name;
        }

        CarText titleText = templateParams.title = CarText.create(title);
        TextConstraints.TITLE.validate(titleText);
        Action headerAction = Action.APP_ICON;
        ActionConstraints.HEADER.validate(Collections.singletonList(headerAction));
        templateParams.headerAction = headerAction;
        ItemListParams listParams = new ItemListParams();
        listParams.items.add(item);
        templateParams.itemList = listParams.build();
        // Previous and next actions appear only with two or more units; each gets a
        // NavigateListener, one built with 0 and one with 1, with icons validated as action icons.
        if (units.size() > 1) {
            ActionStripParams stripParams = new ActionStripParams();
            ActionParams previous = new ActionParams();
            IconCompat previousIcon = IconCompat.createWithResource(context.getResources(), context.getPackageName(),
                    R.drawable.ic_car_prev);
            iconConstraints.validateIcon(previousIcon);
            CarIcon previousCarIcon = new CarIcon(previousIcon, null, 1);
            IconConstraints actionIconConstraints = IconConstraints.ACTION;
            actionIconConstraints.validate(previousCarIcon);
            previous.icon = previousCarIcon;
            previous.onClick = OnClickDelegateImpl.create(new NavigateListener(this, 0));
            stripParams.addAction(previous.build());
            ActionParams next = new ActionParams();
            IconCompat nextIcon = IconCompat.createWithResource(context.getResources(), context.getPackageName(),
                    R.drawable.ic_car_next);
            iconConstraints.validateIcon(nextIcon);
            CarIcon nextCarIcon = new CarIcon(nextIcon, null, 1);
            actionIconConstraints.validate(nextCarIcon);
            next.icon = nextCarIcon;
            next.onClick = OnClickDelegateImpl.create(new NavigateListener(this, 1));
            stripParams.addAction(next.build());
            if (stripParams.actions.isEmpty()) {
                Support.illegalState("Action strip must contain at least one action");
                return null;
            }

            ActionStrip strip = new ActionStrip(stripParams);
            ActionConstraints.ACTION_STRIP.validate(strip.getActions());
            templateParams.actionStrip = strip;
        }

        ItemList itemList = templateParams.itemList;
        if (itemList != null) {
            // Every entry in the built item list must be a GridItem; any other entry triggers
            // illegalArgument and a null result.
            for (Object entry : itemList.getItems()) {
                if (!(entry instanceof GridItem)) {
                    Support.illegalArgument("All the items in grid template's item list must be grid items");
                    return null;
                }
            }

            return new GridTemplate(templateParams);
        }

        Support.illegalState("Template is in a loading state but lists are added, or vice versa");
        return null;
    }

    /**
     * Moves the selection by step, wrapping at both ends. step % size keeps the offset within
     * (-size, size), and adding size makes the sum non-negative before the final modulo. Example:
     * with size 3, index 0 and step -1, (0 + -1 + 3) % 3 = 2, the last unit; with index 2 and step
     * 1, (2 + 1 + 3) % 3 = 0.
     */
    public final void moveSelection(int step) {
        int size = this.unitRepository.getUnits().size();
        // An empty unit list leaves the index untouched and avoids a modulo by zero.
        if (size == 0) {
            return;
        }

        this.selectedIndex = (this.selectedIndex + step % size + size) % size;
        // Clearing cachedPower drops any override from the previous unit, so the new one shows its
        // stored power; the queued refreshTask is also removed before the host is asked for a new
        // template.
        this.cachedPower = null;
        this.handler.removeCallbacks(this.refreshTask);
        this.invalidateTemplate();
    }
}
