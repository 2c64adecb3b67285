package com.welmenia.media.model

/** The tenant's configuration, kept whole in Configuration.instance.mConfigs. */
class Configs
