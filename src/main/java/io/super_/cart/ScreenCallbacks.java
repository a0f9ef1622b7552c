package io.super_.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import ru.sysavik.cosmetic.feature.productcard.ui.ProductCardFragment;

/**
 * The product card screen's creator: argument1 is the flow's router qualifier, argument2 the
 * product's server id; callers pass caseId 4, which selects nothing since the split. R8 had merged
 * other callbacks into this class; the upload callbacks stand in {@link UploadEventCallbacks}, the
 * checkout comment creator (case 3) in {@link CheckoutCommentScreenCallbacks}.
 */
public final class ScreenCallbacks implements Creator<FragmentFactory, Fragment> {

    public final int caseId;
    public final Object argument1;
    public final Object argument2;


    public ScreenCallbacks(Object argument1, Object argument2, int caseId) {
        this.caseId = caseId;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final Fragment create(FragmentFactory fragmentManager) {
        ResultBundle routerQualifier = (ResultBundle) argument1;
        ServerId productServerId = (ServerId) argument2;
        FragmentFactory it = fragmentManager;

        ImageLoader.checkParamNotNull(routerQualifier, "$routerQualifier");
        ImageLoader.checkParamNotNull(productServerId, "$productServerId");

        ImageLoader.checkParamNotNull(it, "it");

        ProductCardFragment.Companion companion = ProductCardFragment.Companion;
        ProductCardArgs args = new ProductCardArgs(
                routerQualifier,   productServerId);
        Objects.requireNonNull(companion);

        ProductCardFragment fragment = new ProductCardFragment();
        AppUtils2.withScreenArguments(fragment, args);

        return fragment;
    }
}
