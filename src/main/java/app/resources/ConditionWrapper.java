package app.resources;

import androidx.navigation.ui.AppBarConfiguration;
import kotlin.jvm.functions.Function0;

public final class ConditionWrapper implements AppBarConfiguration.OnNavigateUpListener {

    public final Function0<Boolean> condition;

    /**
     * Keeps the given condition, which onNavigateUp() evaluates again on every call.
     */
    public ConditionWrapper(Function0<Boolean> condition) {
        this.condition = condition;
    }

    @Override
    public final boolean onNavigateUp() {
        // The result must be a Boolean: any other type fails the cast, and null fails unboxing.
        return this.condition.invoke();
    }
}
