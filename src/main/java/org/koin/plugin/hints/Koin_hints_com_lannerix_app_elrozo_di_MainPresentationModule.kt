/*
 * Lists classes for a component scan under MainPresentationModule, one empty hidden function per
 * class. The suffix after the module name gives the Koin definition kind: factory, single,
 * viewmodel or worker. The first parameter is the contributed class, and an optional second
 * parameter is the type it is also bound to. Functions of one kind share a name and differ only in
 * parameter types, so two entries of the same kind with identical parameter types would clash.
 * HIDDEN deprecation keeps every entry out of reach of source calls.
 */
package org.koin.plugin.hints

import androidx.work.CoroutineWorker
import com.lannerix.app.alarm.repository.AlarmScheduler
import com.lannerix.app.elrozo.data.repository.AlarmSchedulerImpl
import com.lannerix.app.elrozo.presentation.localsync.AndroidQrCodeUtils
import com.lannerix.app.elrozo.presentation.localsync.LocalSyncViewModel
import com.lannerix.app.elrozo.presentation.localsync.QrCodeUtils
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.elrozo.presentation.main.SpacesViewModel
import com.lannerix.app.elrozo.sync.AndroidDeviceKeyStore
import com.lannerix.app.elrozo.sync.AndroidNetworkDiscoveryManager
import com.lannerix.app.elrozo.sync.NetworkHelperImpl
import com.lannerix.app.elrozo.sync.domain.NetworkDiscoveryManager
import com.lannerix.app.elrozo.sync.domain.NetworkHelper
import com.lannerix.app.elrozo.sync.domain.TombstoneCleanupScheduler
import com.lannerix.app.elrozo.sync.repository.DeviceKeyStore
import com.lannerix.app.elrozo.sync.util.CompressionManager
import com.lannerix.app.elrozo.sync.worker.AndroidTombstoneCleanupScheduler
import com.lannerix.app.elrozo.sync.worker.TombstoneCleanupWorker

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * Factory kind: Koin builds a new AlarmSchedulerImpl for each request and serves it when
 * AlarmScheduler is asked for.
 */
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_factory`(contributed: AlarmSchedulerImpl, binding0: AlarmScheduler) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * Single kind: one AndroidQrCodeUtils instance is shared across the Koin container and served for
 * QrCodeUtils.
 */
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_single`(contributed: AndroidQrCodeUtils, binding0: QrCodeUtils) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * The three viewmodel overloads each take one parameter and no binding, so each view model is
 * resolved by its own class.
 */
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_viewmodel`(contributed: LocalSyncViewModel) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_viewmodel`(contributed: MainViewModel) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_viewmodel`(contributed: SpacesViewModel) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_single`(contributed: AndroidDeviceKeyStore, binding0: DeviceKeyStore) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_single`(contributed: AndroidNetworkDiscoveryManager, binding0: NetworkDiscoveryManager) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_single`(contributed: NetworkHelperImpl, binding0: NetworkHelper) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * There is no second parameter, so CompressionManager is registered under its own type only.
 */
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_single`(contributed: CompressionManager) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * This factory entry can share its name with the AlarmSchedulerImpl entry because its parameter
 * types differ.
 */
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_factory`(contributed: AndroidTombstoneCleanupScheduler, binding0: TombstoneCleanupScheduler) {
}

@Deprecated(
    message = "Koin compiler plugin internal hint function",
    level = DeprecationLevel.HIDDEN
)
/**
 * Worker kind: TombstoneCleanupWorker is listed with CoroutineWorker as its bound type.
 */
public fun `componentscan_com_lannerix_app_elrozo_di_MainPresentationModule_worker`(contributed: TombstoneCleanupWorker, binding0: CoroutineWorker) {
}
