package app.resources;

import j.k.a.a_2;

public final class ConditionWrapper implements g.t.w.c.b {

    public final a_2 condition;

    /**
     * Keeps the given condition, which a() evaluates again on every call.
     */
    public ConditionWrapper(a_2 condition) {
        this.condition = condition;
    }

    @Override
    public final boolean a() {
        // The result must be a Boolean: any other type fails the cast, and null fails unboxing.
        Object result = this.condition.invoke();
        return ((Boolean)result).booleanValue();
    }
}
