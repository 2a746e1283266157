package com.calvonex.app;

@android.databinding.BindingBuildInfo
@javax.annotation.Generated("Android Data Binding")
public class DataBindingInfo {
}
