package com.privetix.paidashisdk;

import com.privetix.hostsdk.ContainerActivity;

/**
 * A host container for addon Activities (singleTask launch mode, one per slot, as its manifest entry declares). BusService hands
 * its name to the addons.
 */
public class AdoonContainerAcitivitySingleTask1 extends ContainerActivity {
}
