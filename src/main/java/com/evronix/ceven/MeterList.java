package com.evronix.ceven;

public class MeterList {
}
