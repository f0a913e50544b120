package com.lannerix.app.elrozo.sync.repository

interface DeviceKeyStore
