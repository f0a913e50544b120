package com.lannerix.app.elrozo.sync.domain

interface NetworkDiscoveryManager

interface NetworkHelper

interface TombstoneCleanupScheduler
