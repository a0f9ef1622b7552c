/*
 * Keeps a chain of nested script scopes. Each scope holds its variables in one map and its
 * protected names in another, and points to a parent scope and an evaluator. Reads, writes and
 * existence checks climb the parent chain until some scope holds the name. createChild makes a
 * nested scope that shares the evaluator. getInstance lazily keeps one ProductScope built from a
 * context.
 */
package io.super_.cart;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The script-scope role that R8 had merged into {@link ProductScope}, split out unchanged: the
 * variable map, protected names, parent and evaluator in the same four fields.
 */
public final class ProductScopeScriptRole {

    /**
     * The ProductScope built by getInstance; null until its first call.
     */
    public static ProductScope instance;
    public Object decreaseButton;
    public Object increaseButton;
    public Object amountText;
    public Object submitButton;

    /**
     * Fills the four fields with objects built on the application context and the same marker.
     */
    public ProductScopeScriptRole(Context context, Marker marker) {
        Context appContext = context.getApplicationContext();
        this.decreaseButton = new ContextTracker(appContext, marker);
        this.increaseButton = new ContextMonitor(appContext, marker);
        this.amountText = new ContextObserver(appContext, marker);
        this.submitButton = new ContextWatcher(appContext, marker);
    }

    /**
     * A new scope starts with empty variable and protected-name maps; parent may be null, which
     * makes a root scope.
     */
    public ProductScopeScriptRole(ProductScope parent, Evaluator evaluator) {
        this.amountText = new HashMap<>();
        this.submitButton = new HashMap<>();
        this.decreaseButton = parent;
        this.increaseButton = evaluator;
    }

    /**
     * Synchronized so that concurrent first calls build only one ProductScope; later calls ignore
     * their arguments and return that instance.
     */
    public synchronized static ProductScope getInstance(Context context, Marker marker) {

        if (instance == null) {
            instance = new ProductScope(context, marker);
        }
        return instance;
    }

    public final ProductScope createChild() {
        // The child uses the same evaluator, so its new variables stay out of this scope while
        // evaluation works the same.
        return new ProductScope(this, (Evaluator) this.increaseButton);
    }

    public final ScriptValue evaluate(ScriptValue node) {
        return ((Evaluator) this.increaseButton).evaluate(this, node);
    }

    // Stops at the first result that signals a return.
    public final ScriptValue evaluateAll(ScriptArray nodes) {

        // An empty array yields UNDEFINED; otherwise the result is the last value evaluated, or
        // the first ReturnSignal.
        ScriptValue value = ScriptValue.UNDEFINED;
        Iterator iterator = nodes.indexIterator();

        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            value = ((Evaluator) this.increaseButton).evaluate(this, nodes.get(index));
            if (value instanceof ReturnSignal) {
                break;
            }
        }
        return value;
    }

    /**
     * A name held here shadows the same name in parents. Example: with no local x and a parent
     * holding x=1, the result is 1; if no scope in the chain holds x, this throws.
     */
    public final ScriptValue lookup(String variable) {

        if (((Map) this.amountText).containsKey(variable)) {
            return (ScriptValue) ((Map) this.amountText).get(variable);
        } else {
            ProductScope parent = (ProductScope) this.decreaseButton;
            if (parent == null) {
                throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{variable}));
            } else {
                return parent.lookup(variable);
            }
        }
    }

    public final void declare(String variable, ScriptValue value) {

        // A protected name is left unchanged without error; a null value removes the local entry
        // rather than storing null.
        if (((Map) this.submitButton).containsKey(variable)) {
            return;
        }
        if (value == null) {
            ((Map) this.amountText).remove(variable);
        } else {
            ((Map) this.amountText).put(variable, value);
        }
    }

    /**
     * A name defined only in an ancestor is written in the nearest ancestor that holds it, whose
     * assign repeats these checks. Otherwise the name is written here, so assigning an unknown
     * name creates a local variable, as declare does.
     */
    public final void assign(String variable, ScriptValue value) {

        if (((Map) this.amountText).containsKey(variable)) {
        } else {
            ProductScope parent = (ProductScope) this.decreaseButton;
            if (parent != null && parent.isDefined(variable)) {
                ((ProductScope) this.decreaseButton).assign(variable, value);
                return;
            }
        }

        if (((Map) this.submitButton).containsKey(variable)) {
            return;
        }
        if (value == null) {
            ((Map) this.amountText).remove(variable);
        } else {
            ((Map) this.amountText).put(variable, value);
        }
    }

    /**
     * A root scope with no parent ends the walk with false.
     */
    public final boolean isDefined(String variable) {

        if (!((Map) this.amountText).containsKey(variable)) {
            ProductScope parent = (ProductScope) this.decreaseButton;
            return parent != null ? parent.isDefined(variable) : false;
        }
        return true;
    }

}
