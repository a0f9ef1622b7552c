/*
 * Inflates the cart's out-of-stock header row and wraps it in its view binding, as a two-argument
 * function of the inflater and the parent. The view is inflated unattached, the two required child
 * views are looked up in turn, and the first one missing stops the build with an exception naming
 * it. Callers use the shared INSTANCE.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;
import ru.sysavik.cosmetic.databinding.ItemCartOutOfStockProductsHeaderBinding;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.sysavik.cosmetic.R;

public final class OutOfStockHeaderBindingFactory extends Lambda<ItemCartOutOfStockProductsHeaderBinding> implements Function2<LayoutInflater, ViewGroup, ItemCartOutOfStockProductsHeaderBinding> {

/**
 * Holds no state, so one shared instance serves every call.
 */
public static final OutOfStockHeaderBindingFactory INSTANCE = new OutOfStockHeaderBindingFactory();

@Override
public final ItemCartOutOfStockProductsHeaderBinding invoke(LayoutInflater p1, ViewGroup p2) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup root = (ViewGroup) p2;
        ImageLoader.checkParamNotNull(inflater, "inflater");
        ImageLoader.checkParamNotNull(root, "root");
        // attachToRoot is false, so the caller is responsible for adding the view to root.
        View viewRoot = inflater.inflate(R.layout.item_cart_out_of_stock_products_header, root, false);

        int id;
        // id records the lookup that failed, so the exception names the missing view. Both the
        // button and the title must exist.
        id = R.id.btnClearOutOfStockProducts;
        MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(viewRoot, R.id.btnClearOutOfStockProducts);
        if(btnClear != null){
        id = R.id.tvOutOfStockProductsSectionTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.tvOutOfStockProductsSectionTitle);
        if(tvTitle != null){
        // The root is cast to ConstraintLayout, so the layout's top view must be one, or this
        // throws ClassCastException.
        return new ItemCartOutOfStockProductsHeaderBinding((ConstraintLayout) viewRoot, btnClear);
        }
        }
        // Reached only when a lookup returned null, and id then holds that view's id. For example,
        // if the button is found but the title is not, the title's name is reported.
        String resourceName = viewRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

public OutOfStockHeaderBindingFactory() {
        // Arity 2 matches the two parameters of Function2.
        super(2);
        }
        }
