/*
 * Holds the form state for editing the entrance, floor, intercom and flat of a delivery address,
 * and turns UI events into new states or navigation. The initial state copies those fields from
 * the delivery info in the screen arguments. When there is no delivery info, the constructor
 * starts result navigation at once, and a delivery info that arrives as a wrapped event replaces
 * only that part of the state. Field edits store blank text as null, Confirm sends a copy of the
 * address with the edited fields as the screen result, and Back navigates back. A null return
 * means the reducer made no new state.
 */
package io.super_.cart;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class AddressEditViewModel extends BaseViewModel<FormState, FormEvent, Event, ErrorEvent> {

    public final ScreenArguments3 screenArguments;
    public final Router router;

    public AddressEditViewModel(ScreenArguments3 screenArguments, Router router) {
        ImageLoader.checkParamNotNull(screenArguments, "screenArguments");
        ImageLoader.checkParamNotNull(router, "router");
        this.screenArguments = screenArguments;
        this.router = router;
        // With no delivery info the form has no address to edit, so the same result navigation
        // that Submit uses is registered straight away.
        if (screenArguments.deliveryInfo == null) {
            registerNavigation(router, new ScreenResultKey<AddressEditEvent>(), NavigateWithResultAction.INSTANCE);
        }
    }

    @Override
    public FormState createInitialState() {
        AddressWithTariff deliveryInfo = this.screenArguments.deliveryInfo;
        Address address;
        Address address2;
        Address address3;
        // Entrance, floor and intercom fall back to null when the delivery info or its address is
        // null; flat checks only the delivery info.
        return new FormState(deliveryInfo, (deliveryInfo == null || (address = deliveryInfo.address) == null) ? null : address.entrance, (deliveryInfo == null || (address2 = deliveryInfo.address) == null) ? null : address2.floor, (deliveryInfo == null || (address3 = deliveryInfo.address) == null) ? null : address3.intercom, deliveryInfo == null ? null : deliveryInfo.address.flat);
    }

    @Override
    public FormState reduceEvent(Event marker13, FormState formState) {
        Event event = marker13;
        FormState previousState = formState;
        ImageLoader.checkParamNotNull(event, "event");
        ImageLoader.checkParamNotNull(previousState, "previousState");
        // Only a ScreenEventWrapper changes state here; every other event returns null.
        if (!(event instanceof AddressEditEvent.ScreenEventWrapper)) {
            return null;
        }
        AddressEditEvent.ScreenEventWrapper screenEventWrapper = (AddressEditEvent.ScreenEventWrapper) event;
        AddressWithTariff deliveryInfo = screenEventWrapper.event;
        // mask 30 keeps every field except the delivery info
        return new FormState(deliveryInfo, previousState.entrance, previousState.floor, previousState.intercom, previousState.flat);
    }

    @Override
    public FormState reduceUiEvent(FormEvent marker13, FormState previousState) {
        FormEvent formEvent = marker13;
        FormState formState = previousState;
        ImageLoader.checkParamNotNull(formState, "previousState");
        FormState newState = null;
        // Submit builds no new state and opens the same result navigation as the constructor.
        if (ImageLoader.equalsNullSafe(formEvent, FormEvent.Submit.INSTANCE)) {
            registerNavigation(this.router, new ScreenResultKey<AddressEditEvent>(), NavigateWithResultAction.INSTANCE);
        } else if (ImageLoader.equalsNullSafe(formEvent, FormEvent.Confirm.INSTANCE)) {
            AddressWithTariff addressWithTariff = formState.deliveryInfo;
            // Confirm does nothing without delivery info. Otherwise it rebuilds the stored address
            // with flat, entrance, floor and intercom taken from the form, keeps the tariff, and
            // sends the pair under the screen's result key.
            if (addressWithTariff != null) {
                Address address = addressWithTariff.address;
                String flat = formState.flat;
                String entrance = formState.entrance;
                String floor = formState.floor;
                String intercom = formState.intercom;
                String addressText = address.address;
                String country = address.country;
                String postalCode = address.postalCode;
                String region = address.region;
                String regionFias = address.regionFias;
                String area = address.area;
                String areaFias = address.areaFias;
                String city = address.city;
                String cityWithType = address.cityWithType;
                String cityFias = address.cityFias;
                String settlement = address.settlement;
                String settlementFias = address.settlementFias;
                String street = address.street;
                String house = address.house;
                String block = address.block;
                ImageLoader.checkParamNotNull(addressText, "address");
                ImageLoader.checkParamNotNull(country, "country");
                ImageLoader.checkParamNotNull(postalCode, "postalCode");
                ImageLoader.checkParamNotNull(region, "region");
                ImageLoader.checkParamNotNull(regionFias, "regionFias");
                ImageLoader.checkParamNotNull(house, "house");
                Address address2 = new Address(addressText, country, postalCode, region, regionFias, area, areaFias, city, cityWithType, cityFias, settlement, settlementFias, street, house, block, flat, entrance, floor, intercom);
                Tariff tariff = addressWithTariff.tariff;
                ImageLoader.checkParamNotNull(tariff, "tariff");
                AddressWithTariff addressWithTariffCopy = new AddressWithTariff(address2, tariff);
                this.router.sendResult(this.screenArguments.resultKey.getKey(), new AddressSelectionAction.OnAddressSelected(addressWithTariffCopy));
            }
        } else {
            String floorValue;
            int mask;
            String entranceValue;
            String intercomValue;
            String flatValue;
            if (formEvent instanceof FormEvent.FloorChanged) {
                String value = ((FormEvent.FloorChanged) formEvent).value;
                // Blank input, including whitespace only, is stored as null, so an emptied field
                // reads the same as one never set.
                floorValue = kotlin.text.StringsKt.isBlank(value) ? null : value;
                // 27 is binary 11011: the 4 bit is clear, so only floor takes the new value below,
                // while the set 2, 8 and 16 bits keep entrance, intercom and flat.
                mask = 27;
                entranceValue = null;
                intercomValue = null;
                flatValue = null;
            } else if (formEvent instanceof FormEvent.EntranceChanged) {
                String value = ((FormEvent.EntranceChanged) formEvent).value;
                entranceValue = kotlin.text.StringsKt.isBlank(value) ? null : value;
                // 29 is binary 11101: only the 2 bit is clear among 2, 4, 8 and 16, so only
                // entrance changes.
                mask = 29;
                floorValue = null;
                intercomValue = null;
                flatValue = null;
            } else if (formEvent instanceof FormEvent.IntercomChanged) {
                String value = ((FormEvent.IntercomChanged) formEvent).value;
                intercomValue = kotlin.text.StringsKt.isBlank(value) ? null : value;
                // 23 is binary 10111: the 8 bit is clear, so only intercom changes.
                mask = 23;
                entranceValue = null;
                floorValue = null;
                flatValue = null;
            } else {
                if (!(formEvent instanceof FormEvent.FlatChanged)) {
                    // Back navigates away and returns null; any other unhandled event type throws
                    // NoWhenBranchMatchedException.
                    if (!ImageLoader.equalsNullSafe(formEvent, FormEvent.Back.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.router.navigateBack();
                    return newState;
                }
                String value = ((FormEvent.FlatChanged) formEvent).value;
                flatValue = kotlin.text.StringsKt.isBlank(value) ? null : value;
                // 15 is binary 01111: the 16 bit is clear, so only flat changes.
                mask = 15;
                entranceValue = null;
                floorValue = null;
                intercomValue = null;
            }
            // the mask leaves every field unchanged except the one set by the event
            newState = new FormState(formState.deliveryInfo, (mask & 2) != 0 ? formState.entrance : entranceValue, (mask & 4) != 0 ? formState.floor : floorValue, (mask & 8) != 0 ? formState.intercom : intercomValue, (mask & 16) != 0 ? formState.flat : flatValue);
        }
        return newState;
    }
}
