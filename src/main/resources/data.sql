-- Seed data, loaded once with the schema: nothing else in the program enters employees or products.
INSERT INTO employees (id, name, display_name, code) VALUES (1, 'Ion Popescu', 'Ion', '1111');
INSERT INTO employees (id, name, display_name, code) VALUES (2, 'Maria Ionescu', 'Maria', '2222');
INSERT INTO employees (id, name, display_name, code) VALUES (3, 'Vasile Sef', 'Vasile', '9999');
INSERT INTO employees (id, name, display_name, code) VALUES (4, 'Ana Receptie', 'Ana', '3333');
ALTER TABLE employees ALTER COLUMN id RESTART WITH 10;
INSERT INTO employee_groups VALUES (1, 'group_fo_users'), (2, 'group_fo_users'), (3, 'group_bo_users'),
  (4, 'group_receptioneri');
INSERT INTO locations (id, name, type, bulk_close) VALUES (1, 'Salon', 1, TRUE), (2, 'Terasa', 2, FALSE);
ALTER TABLE locations ALTER COLUMN id RESTART WITH 10;
INSERT INTO tables (location_id, name) VALUES (1, 'Masa 1'), (1, 'Masa 2'), (1, 'Masa 3'), (1, 'Masa 4'),
  (1, 'Masa 5'), (1, 'Masa 6'), (2, 'T1'), (2, 'T2'), (2, 'T3');
INSERT INTO products (name, price, group_name, code) VALUES ('Ciorba de burta', 14.5, 'Supe', '101'),
  ('Mici', 3.5, 'Gratar', '102'), ('Ceafa la gratar', 24, 'Gratar', '103'), ('Papanasi', 16, 'Desert', '104'),
  ('Cafea', 6, 'Bauturi', '105'), ('Apa plata', 5, 'Bauturi', '106'), ('Bere', 8.5, 'Bauturi', '107');
INSERT INTO clients (name, fidel, juridica, cui, address) VALUES ('Exemplu SRL', TRUE, TRUE, 'RO123456', 'Str. Mare 1');
-- touch 2 plans

-- order panels (touch 2, 3)

-- menu and reports (touch 2)

-- order screen (touch 4)

-- keys order screen and payments

-- shop and acces
