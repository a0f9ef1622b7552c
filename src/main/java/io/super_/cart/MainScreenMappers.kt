package io.super_.cart

/** Maps the banners answer to the main screen's banners block. */
class MainScreenMapper : RemoteMapping<MainScreenMapper>

/** Maps the brands answer to the main screen's brands block. */
class BrandMapper : RemoteMapping<BrandMapper>
