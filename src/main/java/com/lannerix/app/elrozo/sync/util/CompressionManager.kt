package com.lannerix.app.elrozo.sync.util

class CompressionManager
