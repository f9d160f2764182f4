package com.privetix.paidashisdk;

import com.privetix.hostsdk.ContainerActivity;

/**
 * A host container for addon Activities (standard launch mode, as its manifest entry declares). BusService hands
 * its name to the addons.
 */
public class AdoonContainerAcitivity extends ContainerActivity {
}
