package com.lannerix.app.elrozo.presentation.localsync

interface QrCodeUtils

class AndroidQrCodeUtils : QrCodeUtils
