package io.super_.cart;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class AddressEditViewModel extends BaseViewModel {

    public final ScreenArguments3 screenArguments;
    public final Router router;

    public AddressEditViewModel(ScreenArguments3 screenArguments, Router router) {
        ImageLoader.checkParamNotNull(screenArguments, "screenArguments");
        ImageLoader.checkParamNotNull(router, "router");
        this.screenArguments = screenArguments;
        this.router = router;
        if (screenArguments.deliveryInfo == null) {
            BaseViewModel.registerNavigation$default(this, router, null, NavigateWithResultAction.INSTANCE, 1, null);
        }
    }

    @Override
    public FormState getInitialState() {
        AddressWithTariff deliveryInfo = this.screenArguments.deliveryInfo;
        Address address;
        Address address2;
        Address address3;
        return new FormState(deliveryInfo, null, (deliveryInfo == null || (address = deliveryInfo.address) == null) ? null : address.entrance, (deliveryInfo == null || (address2 = deliveryInfo.address) == null) ? null : address2.floor, (deliveryInfo == null || (address3 = deliveryInfo.address) == null) ? null : address3.intercom);
    }

    @Override
    public FormState reduceEvent(Marker13 marker13, Object formState) {
        Marker13 event = marker13;
        FormState previousState = (FormState) formState;
        ImageLoader.checkParamNotNull(event, "event");
        ImageLoader.checkParamNotNull(previousState, "previousState");
        if (!(event instanceof AddressEditEvent.ScreenEventWrapper)) {
            return null;
        }
        AddressEditEvent.ScreenEventWrapper screenEventWrapper = (AddressEditEvent.ScreenEventWrapper) event;
        AddressWithTariff deliveryInfo = screenEventWrapper.event;
        // mask 30 keeps every field except the delivery info
        return FormState.copy$default(previousState, deliveryInfo, null, null, null, null, 30);
    }

    @Override
    public FormState process(Marker13 marker13, Object previousState) {
        FormEvent formEvent = (FormEvent) marker13;
        FormState formState = (FormState) previousState;
        ImageLoader.checkParamNotNull(formState, "previousState");
        FormState newState = null;
        if (ImageLoader.equalsNullSafe(formEvent, FormEvent.Submit.INSTANCE)) {
            BaseViewModel.registerNavigation$default(this, this.router, null, NavigateWithResultAction.INSTANCE, 1, null);
        } else if (ImageLoader.equalsNullSafe(formEvent, FormEvent.Confirm.INSTANCE)) {
            AddressWithTariff addressWithTariff = formState.deliveryInfo;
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
                this.router.setResult(this.screenArguments.resultKey, new AddressSelectionAction.OnAddressSelected(addressWithTariffCopy));
            }
        } else {
            String floorValue;
            int mask;
            String entranceValue;
            String intercomValue;
            String flatValue;
            if (formEvent instanceof FormEvent.FloorChanged) {
                String value = ((FormEvent.FloorChanged) formEvent).value;
                floorValue = StringUtils.isEmptyOrBlank(value) ? null : value;
                mask = 27;
                entranceValue = null;
                intercomValue = null;
                flatValue = null;
            } else if (formEvent instanceof FormEvent.EntranceChanged) {
                String value = ((FormEvent.EntranceChanged) formEvent).value;
                entranceValue = StringUtils.isEmptyOrBlank(value) ? null : value;
                mask = 29;
                floorValue = null;
                intercomValue = null;
                flatValue = null;
            } else if (formEvent instanceof FormEvent.IntercomChanged) {
                String value = ((FormEvent.IntercomChanged) formEvent).value;
                intercomValue = StringUtils.isEmptyOrBlank(value) ? null : value;
                mask = 23;
                entranceValue = null;
                floorValue = null;
                flatValue = null;
            } else {
                if (!(formEvent instanceof FormEvent.FlatChanged)) {
                    if (!ImageLoader.equalsNullSafe(formEvent, FormEvent.Back.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.router.back();
                    return newState;
                }
                String value = ((FormEvent.FlatChanged) formEvent).value;
                flatValue = StringUtils.isEmptyOrBlank(value) ? null : value;
                mask = 15;
                entranceValue = null;
                floorValue = null;
                intercomValue = null;
            }
            // the mask leaves every field unchanged except the one set by the event
            newState = FormState.copy$default(formState, null, entranceValue, floorValue, intercomValue, flatValue, mask);
        }
        return newState;
    }
}
