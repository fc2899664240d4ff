package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One local agent record. No code reads its fields (LocalAgentEntity has no caller).
 */
public class LocalAgentDataEntity implements Serializable {
}
