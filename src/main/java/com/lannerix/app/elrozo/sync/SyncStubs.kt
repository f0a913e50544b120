package com.lannerix.app.elrozo.sync

import com.lannerix.app.elrozo.sync.domain.NetworkDiscoveryManager
import com.lannerix.app.elrozo.sync.domain.NetworkHelper
import com.lannerix.app.elrozo.sync.repository.DeviceKeyStore

class AndroidDeviceKeyStore : DeviceKeyStore

class AndroidNetworkDiscoveryManager : NetworkDiscoveryManager

class NetworkHelperImpl : NetworkHelper
